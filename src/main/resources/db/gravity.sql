-- Gravity: tabelas do banco Derby (esquema GRAVITY) e os dados sem os quais o programa não funciona
CREATE TABLE configuracoes (
    id BIGINT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    cpf_cnpj INT DEFAULT 0,
    endereco INT DEFAULT 0,
    telefone INT DEFAULT 0,
    email INT DEFAULT 0,
    fatores INT DEFAULT 0,
    taramanual INT DEFAULT 0,
    pesagemmanual INT DEFAULT 0,
    portacombalanca01 VARCHAR(10),
    portacombalanca02 VARCHAR(10),
    ipbalanca01 VARCHAR(50),
    ipbalanca02 VARCHAR(50),
    portabalanca01 INT DEFAULT 0,
    portabalanca02 INT DEFAULT 0,
    portacomdisplayexterno VARCHAR(10),
    comunicacaoethernet INT DEFAULT 0,
    ipdisplayexterno VARCHAR(50),
    portadisplayexterno INT DEFAULT 0
);

CREATE TABLE cameras (
    id BIGINT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    localizacao VARCHAR(1) NOT NULL
);

CREATE TABLE empresas (
    id BIGINT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    nome VARCHAR(100)
);

CREATE TABLE usuarios (
    id BIGINT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    login VARCHAR(50) NOT NULL UNIQUE,
    senha VARCHAR(50) NOT NULL
);

CREATE TABLE clientes (
    id INT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    nome VARCHAR(100) NOT NULL,
    classificacao VARCHAR(20) NOT NULL,
    cpfcnpj VARCHAR(20),
    rg VARCHAR(20),
    endereco VARCHAR(200),
    telefone VARCHAR(20),
    email VARCHAR(100)
);

CREATE TABLE transportadoras (
    id BIGINT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    nome VARCHAR(100) NOT NULL
);

CREATE TABLE produtos (
    id INT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    descricao VARCHAR(100) NOT NULL
);

CREATE TABLE motoristas (
    id BIGINT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    nome VARCHAR(100) NOT NULL,
    rg VARCHAR(20)
);

CREATE TABLE tipos_veiculo (
    id BIGINT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    descricao VARCHAR(100) NOT NULL
);

CREATE TABLE conjuntos (
    id BIGINT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    id_tipoveiculo BIGINT NOT NULL REFERENCES tipos_veiculo (id) ON DELETE CASCADE,
    tipo VARCHAR(10) NOT NULL,
    pesomaximo DOUBLE NOT NULL
);

CREATE TABLE veiculos (
    id BIGINT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    placa VARCHAR(10) NOT NULL,
    tara DOUBLE DEFAULT 0,
    id_tipoveiculo BIGINT NOT NULL REFERENCES tipos_veiculo (id)
);

CREATE TABLE balancas (
    id BIGINT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    descricao VARCHAR(100) NOT NULL,
    portacom VARCHAR(10),
    velocidade INT DEFAULT 9600,
    digitos INT DEFAULT 0,
    tipobalanca INT DEFAULT 0
);

CREATE TABLE pesagens (
    id BIGINT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
    id_balanca BIGINT DEFAULT 0,
    id_transportadora BIGINT,
    id_cliente BIGINT,
    id_produto BIGINT,
    id_empresa BIGINT,
    id_motorista BIGINT DEFAULT 0,
    id_veiculo BIGINT DEFAULT 0,
    pesoentrada DOUBLE,
    pesosaida DOUBLE,
    pesoliquido DOUBLE,
    pesoseixosentrada BLOB,
    pesoseixossaida BLOB,
    pesonotafiscal DOUBLE,
    difnotafiscal DOUBLE,
    fotofrontalentrada BLOB,
    fototraseiraentrada BLOB,
    fotofrontalsaida BLOB,
    fototraseirasaida BLOB,
    datahoraentrada DATE,
    datahorasaida DATE,
    notafiscal VARCHAR(50),
    observacao VARCHAR(500),
    tipopesagem INT,
    status INT,
    dthrentrada VARCHAR(30),
    dthrsaida VARCHAR(30),
    dataentrada VARCHAR(10),
    datasaida VARCHAR(10),
    horaentrada VARCHAR(8),
    horasaida VARCHAR(8),
    descontoumidade VARCHAR(20),
    taramanual INT,
    placacarreta VARCHAR(10),
    placa VARCHAR(10),
    container VARCHAR(20),
    operadorentrada VARCHAR(50),
    operadorsaida VARCHAR(50),
    pesagemmanualentrada VARCHAR(20),
    pesagemmanualsaida VARCHAR(20),
    selocontainer VARCHAR(50),
    metodopesagemcontainer VARCHAR(50),
    pesobalanca01 DOUBLE,
    pesobalanca02 DOUBLE,
    pesobrutoverificador DOUBLE,
    taracontainer DOUBLE,
    localpesagemcontainer VARCHAR(50)
);

INSERT INTO configuracoes (cpf_cnpj, endereco, telefone, email, fatores, taramanual, pesagemmanual,
    portacombalanca01, portacombalanca02, ipbalanca01, ipbalanca02, portabalanca01, portabalanca02,
    portacomdisplayexterno, comunicacaoethernet, ipdisplayexterno, portadisplayexterno)
    VALUES (0, 0, 0, 0, 0, 0, 0, 'COM1', 'COM2', '127.0.0.1', '127.0.0.1', 9001, 9002, 'COM3', 0, '127.0.0.1', 9003);

INSERT INTO empresas (nome) VALUES ('Empresa');

INSERT INTO cameras (localizacao) VALUES ('F');

INSERT INTO cameras (localizacao) VALUES ('T');

INSERT INTO usuarios (login, senha) VALUES ('admin', 'admin');

INSERT INTO tipos_veiculo (descricao) VALUES ('Caminhão Toco'), ('Caminhão Truck'), ('Carreta 5 Eixos');

INSERT INTO conjuntos (id_tipoveiculo, tipo, pesomaximo) VALUES
    (1, 'S', 6000), (1, 'D', 10000),
    (2, 'S', 6000), (2, 'DD', 17000),
    (3, 'S', 6000), (3, 'DD', 17000), (3, 'DD', 17000)
